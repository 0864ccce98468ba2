package app.zalletix.a15998.model.javabean.productDetail;

import java.io.Serializable;

public class Province implements Serializable {
    private String provinceCode;
    private String provinceId;

    public String getProvinceCode() {
        return provinceCode;
    }

    public Province setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public Province setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }
}
