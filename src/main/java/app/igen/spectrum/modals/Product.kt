package app.igen.spectrum.modals

/**
 * A payment product of an app, as GetListOfPaymentProducts lists it: the store's product id and
 * the other store's id for the same product.
 */
data class Product(
    var product_id: String,
    var apple_product_id: String
)
