// Stand-in for the SDK's tag bean (resource server JSON).
package stark.common.bean;

public class StkTagBean {
    private String name;
    private String hashid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHashid() {
        return hashid;
    }
}
