/*
 * Fields are private with getters only and no setters, so within this class the three-argument
 * constructor is the only way to set os, product id and purchase token; the empty constructor
 * leaves all three null.
 */
package at.lanrotix.app.service.external.api.entity;

public class PurchaseRequest {

    private String os;

    private String productId;

    private String purchaseToken;

    public PurchaseRequest() {
    }

    public PurchaseRequest(String os, String productId, String purchaseToken) {
        this.os = os;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }

    public String getOs() {
        return os;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
