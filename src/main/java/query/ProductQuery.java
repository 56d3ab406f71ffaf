/*
 * Copies the logger's product list reference once, when built; reassigning that field later is not
 * seen here.
 */
package query;

import collect.FixedList;

import logging.Logger;

/**
 * The products a product-details query asks the store about.
 */
public final class ProductQuery {

    public final FixedList productList;

    public ProductQuery(Logger logger) {
        this.productList = logger.productList;
    }
}
