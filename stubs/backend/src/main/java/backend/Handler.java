package backend;

/**
 * Backend stand-in: answers one remote method from the call's body and the store.
 */
public interface Handler {

    Reply handle(Call call) throws Exception;
}
