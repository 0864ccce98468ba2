/*
 * Holds one order line's text fields (name, image URL, price, unit, sku, spec, brand, remark,
 * code) and an int quantity, each with a setter that returns this so a line can be built by
 * chaining. Price is kept as a String, so this class does no arithmetic on it. Unset strings stay
 * null and quantity stays 0.
 */
package app.zalletix.a15998.model.event;

public class OrderInfo {
    /**
     * Plain int codes 1 through 8; no field of this class stores or checks them.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_EIGHT = 8;

    private String name;
    private String imageUrl;
    private String price;
    private String unit;
    private String sku;
    private String spec;
    /**
     * quantity is public, unlike the other fields, so it can also be written directly; setQuantity
     * and direct writes change the same field.
     */
    public int quantity;
    private String brand;
    private String remark;
    private String code;

    public String getCode() {
        return code;
    }

    public OrderInfo setCode(String code) {
        this.code = code;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public OrderInfo setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getBrand() {
        return brand;
    }

    public OrderInfo setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public int getQuantity() {
        return quantity;
    }

    public OrderInfo setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getSku() {
        return sku;
    }

    public OrderInfo setSku(String sku) {
        this.sku = sku;
        return this;
    }

    public String getSpec() {
        return spec;
    }

    public OrderInfo setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    public String getName() {
        return name;
    }

    public OrderInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public OrderInfo setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public OrderInfo setPrice(String price) {
        this.price = price;
        return this;
    }

    public String getUnit() {
        return unit;
    }

    public OrderInfo setUnit(String unit) {
        this.unit = unit;
        return this;
    }
}
