package Device.Panel.Commands;

import Device.JCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea ZU del panel de pesaje.
 */
public class JPanelZUTask extends JCommandTask {

    /**
     * Constructor de la tarea ZU del panel de pesaje.
     * <br> Parametros del constructor:
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     */
    public JPanelZUTask(JProtocol protocol, JLoggable loggable) {
        // The base task keeps only the protocol and the log interface; the ZU frame has no body.
        super(protocol, loggable);
    } // constructor

    /**
     * Método Call
     * @return Respuesta a la trama enviada al panel de pesaje.
     */
    @Override
    protected String call() {                
        // Sends ZU with an empty body and expects a reply tagged IN.
        return protocol.Send("ZU", new String(), "IN", loggable, "");   
    } // call

} // JPanelZUTask
