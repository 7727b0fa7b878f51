package Device.Panel.Commands;

import Device.JCommandService;
import Device.JProtocol;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

/**
 * Servicio SI de la interfase de panel de pesaje.
 */
public class JPanelSIService extends JCommandService {

    /**
     * Constructor del servicio SI de la interfase de panel de pesaje.
     * @param protocol Interfase del panel de pesaje.
     * @param response Cadena de caracteres a actualizar con las respuestas del dispositivo.
     * @param loggable Interfase de registro de datos.
     */
    public JPanelSIService(JProtocol protocol, StringProperty response, JLoggable loggable) {
        // This command takes no parameters, so the base class stores only the protocol, the
        // response property and the log interface.
        super(protocol, response, loggable);
    } // constructor

    /**
     * Ejecuta el comando SI del panel de pesaje.
     * @return Instancia de la tarea SI del panel de pesaje.
     */
    @Override
    protected Task<String> createTask() {                            
        // A new task is created on every start because a JavaFX Task runs only once.
        return new JPanelSITask(protocol, loggable);
    } // createTask    
    
} // SIService
