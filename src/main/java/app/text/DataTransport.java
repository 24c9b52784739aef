package app.text;

/**
 * Data transport abstraction for binary exchange.
 */
abstract public interface DataTransport {
    
    int connect(String addr);
    
    boolean isConnected();
    
    /**
     * Takes the timeout first and then the data, in the same order as bulkWrite.
     */
    int writeWithTimeout(int timeout, byte[] data);
    
    int write(byte[] data);
    
    byte[] read(int delayMS);
    
}
