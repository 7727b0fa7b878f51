package Device.Panel.Commands;

import Device.JCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de comando SF del panel de pesaje.
 */
public class JPanelSFTask extends JCommandTask {

    /**
     * Constructor de la tarea de comando SF del panel de pesaje.
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     */
    public JPanelSFTask(JProtocol protocol, JLoggable loggable) {
        // The base task keeps only the protocol and the log interface; the SF frame has no body.
        super(protocol, loggable);
    } // constructor

    /**
     * Ejecuta el comando SF del panel de pesaje.
     * @return Respuesta a la trama enviada al panel de pesaje.
     */
    @Override
    protected String call() {
        // Sends SF with an empty body and expects a reply tagged FA.
        return protocol.Send("SF", new String(), "FA", loggable, "");
    } // call

} // JPanelSFTask
