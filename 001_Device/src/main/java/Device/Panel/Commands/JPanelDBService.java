package Device.Panel.Commands;

import Device.JParametersCommandService;
import Device.JProtocol;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

/**
 * Servicio DB de la interfase de panel de pesaje.
 */
public class JPanelDBService extends JParametersCommandService {

    /**
     * Constructor del servicio DB de la interfase de panel de pesaje.
     * @param protocol Interfase del panel de pesaje.
     * @param response Cadena de caracteres a actualizar con las respuestas del dispositivo.
     * @param loggable Interfase de registro de datos.
     * @param parameters Cadena de caracteres con los par√°metros a enviar al dispositivo.
     */
    public JPanelDBService(JProtocol protocol, 
                           StringProperty response, JLoggable loggable, 
                           String parameters) {
        // The base class keeps the protocol, the response property and the log interface, and the
        // parameter string that createTask passes on to every new task.
        super(protocol, response, loggable, parameters);
    } // constructor

    /**
     * Ejecuta el comando DB del panel de pesaje.
     * @return Instancia de la tarea DB del panel de pesaje.
     */
    @Override
    protected Task<String> createTask() {                            
        // A JavaFX Service calls createTask on each start, so every run gets a fresh task built
        // from the parameters held by this service.
        return new JPanelDBTask(protocol, loggable, parameters);
    } // createTask    
    
} // DBService
