package cn.veldelin.home.body;

public class DefaultAddressBody {
    /** The default address, shaped as the rows of the address list. */
    private AddressListBody.DataBean data;

    public AddressListBody.DataBean getData() {
        return data;
    }
}
