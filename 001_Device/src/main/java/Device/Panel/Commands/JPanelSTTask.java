package Device.Panel.Commands;

import Device.JCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de comando ST del panel de pesaje.
 */
public class JPanelSTTask extends JCommandTask {

    /**
     * Constructor de la tarea de lectura ST del panel de pesaje.
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     */
    public JPanelSTTask(JProtocol protocol, JLoggable loggable) {
        // The base task keeps only the protocol and the log interface; the ST frame has no body.
        super(protocol, loggable);
    } // constructor

    /**
     * Método Call
     * @return Respuesta a la trama enviada al panel de pesaje.
     */
    @Override
    protected String call() {                
        // Sends ST with an empty body and expects a reply tagged TE.
        return protocol.Send("ST", new String(), "TE", loggable, "");   
    } // call

} // JPanelSTTask
