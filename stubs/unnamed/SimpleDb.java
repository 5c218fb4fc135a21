package unnamed;

/**
 * Stand-in for the SimpleDB client interface: the three calls the records code makes.
 */
public interface SimpleDb {
    SelectResult select(SelectRequest request);

    void putAttributes(ItemAttributes request);

    void deleteAttributes(DeleteItemRequest request);
}
