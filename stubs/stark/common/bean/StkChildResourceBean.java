// Stand-in for the SDK's child tag with its resources (resource server JSON).
package stark.common.bean;

import java.util.List;

public class StkChildResourceBean {
    private String name;
    private List<StkResourceBean> resource;

    public String getName() {
        return name;
    }

    public List<StkResourceBean> getResource() {
        return resource;
    }
}
