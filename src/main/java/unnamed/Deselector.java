package unnamed;

/**
 * Takes the current selection out of edit mode.
 */
public interface Deselector {

    /**
     * Takes no arguments and returns nothing; implementations decide what the current selection
     * is.
     */
    void deselect();
}
