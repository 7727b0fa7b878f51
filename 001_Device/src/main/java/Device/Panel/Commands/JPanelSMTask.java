package Device.Panel.Commands;

import Device.JCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de comando SM del panel de pesaje.
 */
public class JPanelSMTask extends JCommandTask {

    /**
     * Constructor de la tarea de lectura SM del panel de pesaje.
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     */
    public JPanelSMTask(JProtocol protocol, JLoggable loggable) {
        // The base task keeps only the protocol and the log interface; the SM frame has no body.
        super(protocol, loggable);
    } // constructor

    /**
     * Método Call
     * @return Respuesta a la trama enviada al panel de pesaje.
     */
    @Override
    protected String call() {                
        // Sends SM with an empty body and expects a reply tagged MO.
        return protocol.Send("SM", new String(), "MO", loggable, "");   
    } // call

} // JPanelSMTask
