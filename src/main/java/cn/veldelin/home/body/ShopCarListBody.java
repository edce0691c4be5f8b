/*
 * Wraps the cart list as read-only ConfirmOrderBody entries.
 */
package cn.veldelin.home.body;

import java.util.List;

public class ShopCarListBody {
    private List<ConfirmOrderBody> data;

    public List<ConfirmOrderBody> getData() {
        return data;
    }
}
