package obvatia.bl;

/**
 * Licensed modules.
 */
public enum ABSModules {
    UHFREADER
}
