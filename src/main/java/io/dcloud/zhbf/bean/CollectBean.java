package io.dcloud.zhbf.bean;

/**
 * What the share popup's collect button sends: the item's id, its info type and title.
 */
public class CollectBean {

    private String infoId;
    private String infoType;
    private String title;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
