// Stand-in for the SDK's image bean (resource server JSON).
package stark.common.bean;

public class StkImgBean {
    private String name;
    private String read_url;

    public String getName() {
        return name;
    }

    public String getRead_url() {
        return read_url;
    }
}
