package unnamed;

/**
 * Told by FilterEditDialog when it has added a filter to a source's list or replaced one.
 */
public interface FilterStore {

   void onFilterAdded(Object filter);

   void onFilterUpdated(Object filter);
}
