package obvatia.rest.dtos.gateway;

/**
 * Base of every body a gateway endpoint answers.
 */
public abstract class ABSRestReponseEntity {
}
