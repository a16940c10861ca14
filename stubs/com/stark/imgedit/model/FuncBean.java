// Stand-in for the image-edit module: one filter entry.
package com.stark.imgedit.model;

public class FuncBean {
    private final String name;
    private final int iconRes;
    private final int index;

    public FuncBean(String name, int iconRes, int index) {
        this.name = name;
        this.iconRes = iconRes;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIndex() {
        return index;
    }
}
