// Stand-in for the SDK's resource bean (resource server JSON).
package stark.common.bean;

/**
 * Holds resource fields; only indexes can be set after creation.
 */
public class StkResourceBean {
    private String hashid;
    private String tag_name;
    private String read_url;
    private String thumbnail_url;
    private int indexes;

    public String getHashid() {
        return hashid;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getRead_url() {
        return read_url;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public int getIndexes() {
        return indexes;
    }

    public void setIndexes(int indexes) {
        this.indexes = indexes;
    }
}
