// Stand-in for the SDK's assemble-tag bean (resource server JSON).
package stark.common.bean;

/**
 * Holds tag fields with getters only and no setters.
 */
public class StkAssembleTagResBean {
    private int id;
    private String hashid;
    private String name;
    private String tag_name;
    private String resource_url;

    public int getId() {
        return id;
    }

    public String getHashid() {
        return hashid;
    }

    public String getName() {
        return name;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getResource_url() {
        return resource_url;
    }
}
