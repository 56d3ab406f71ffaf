/*
 * Mutable holder whose two public fields are set before a Product is made from it.
 */
package billingclient;

/**
 * Collects the id and type of a {@link Product}.
 */
public final class ProductBuilder {

    public String productId;

    public String productType;
}
