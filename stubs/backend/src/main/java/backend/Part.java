package backend;

/**
 * Backend stand-in: one file of handlers (one per part of the app). Every class in package
 * backend.parts that implements Part is found and registered when the server starts.
 */
public interface Part {

    void register(Registry registry);
}
