package Device.Panel.Commands;

import Device.JCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de comando TB del panel de pesaje.
 * La trama se envia con espera larga de respuesta.
 */
public class JPanelTBTask extends JCommandTask {

    /**
     * Constructor de la tarea de comando TB del panel de pesaje.
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     */
    public JPanelTBTask(JProtocol protocol, JLoggable loggable) {
        // The base task keeps only the protocol and the log interface; the TB frame has no body.
        super(protocol, loggable);
    } // constructor

    /**
     * Método Call
     * @return Respuesta a la trama enviada al panel de pesaje.
     */
    @Override
    protected String call() {                
        // TB is the only command here sent with LongDelaySend, so it waits longer for its reply,
        // which is tagged RB.
        return protocol.LongDelaySend("TB", new String(), "RB", loggable, "");
    } // call

} // JPanelTBTask
