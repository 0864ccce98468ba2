package app.zalletix.a15998.model.javabean.productDetail;

import java.io.Serializable;

public class Province implements Serializable {
    private String provinceCode;
    private String provinceId;

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public Province setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }
}
