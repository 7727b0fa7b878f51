package Device.Panel.Commands;

import Device.JCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de comando RE del panel de pesaje.
 */
public class JPanelRETask extends JCommandTask {

    /**
     * Constructor de la tarea de comando RE del panel de pesaje.
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     */
    public JPanelRETask(JProtocol protocol, JLoggable loggable) {
        // The base task keeps only the protocol and the log interface; the RE frame has no body.
        super(protocol, loggable);
    } // constructor

    /**
     * Método Call
     * @return Respuesta a la trama enviada al panel de pesaje.
     */
    @Override
    protected String call() {                
        // Sends RE with an empty body and expects a reply tagged IN.
        return protocol.Send("RE", new String(), "IN", loggable, "");   
    } // call

} // RETask
