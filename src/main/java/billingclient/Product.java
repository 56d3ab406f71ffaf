/*
 * Immutable product id and type, copied from a builder at construction so that later builder
 * changes do not reach it.
 */
package billingclient;

/**
 * A store product: its id and type ("inapp", "subs", ...).
 */
public final class Product {

    public final String productId;

    public final String productType;

    public Product(ProductBuilder builder) {
        this.productId = builder.productId;
        this.productType = builder.productType;
    }
}
