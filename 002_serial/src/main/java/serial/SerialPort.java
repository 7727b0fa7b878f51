package serial;

//not synchronized. Please use with care
public class SerialPort{
    static {
		// Runs once when the class is first initialized, before any native method can be called;
		// if the library cannot be found, the error is thrown here and every later use of
		// SerialPort fails.
		System.loadLibrary("libSerialPort");
	}

    /**
     * Open does any necessary initialization and internal bookkeeping to enable Read/Write etc calls
     *  @param portName - the name of the COM port to open.
     *  @param baudRate - the desired baud rate to use
     *  @return true if the port was successfully opened and initialized, false otherwise
     *
     */
    public native boolean Open(String portName, int baudRate);

    /**
     * Write sends the contents of the supplied byte array
     * @param buf - an initialized byte array containing bytes to be sent
     * @param len - the length of the buffer
     */
    public native void Write(byte[] buf, int len);

    /**
     * @return an int containing the value read from the port
     */
    public native int Read();
    
    /**
     * closes Open()'ed port
     */
    public native void Close();
    
    /*
     * @return String[] array containing available serial ports
     */
    public native String[] GetPorts();
}
