package unnamed;

/**
 * Common base of the entry types
 */
abstract class BaseEntry {}
