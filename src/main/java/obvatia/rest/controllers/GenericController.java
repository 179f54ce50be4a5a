package obvatia.rest.controllers;

/**
 * Marks the server's REST controllers.
 */
public interface GenericController {
}
