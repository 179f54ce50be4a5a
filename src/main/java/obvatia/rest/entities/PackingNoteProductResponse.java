/*
 * An immutable record naming one product by its ID, code and description.
 */
package obvatia.rest.entities;

public record PackingNoteProductResponse(long productID, String code, String description) {
}
