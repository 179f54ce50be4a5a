package obvatia.rest.mappers;

/**
 * What a mapper loads beside the mapped fields.
 */
public enum LoadActions {
    NO_ACTION
}
