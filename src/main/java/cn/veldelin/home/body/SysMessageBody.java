package cn.veldelin.home.body;

import java.util.List;

public class SysMessageBody {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
