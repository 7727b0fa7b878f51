package Device.Panel.Commands;

import Device.JParametersCommandService;
import Device.JProtocol;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

/**
 * Servicio DS de la interfase de panel de pesaje.
 */
public class JPanelDSService  extends JParametersCommandService {

    /**
     * Constructor del servicio DS de la interfase de panel de pesaje.
     * @param protocol Interfase del panel de pesaje.
     * @param response Cadena de caracteres a actualizar con las respuestas del dispositivo.
     * @param loggable Interfase de registro de datos.
     * @param parameters Cadena de caracteres con los parámetros a enviar al dispositivo.
     */
    public JPanelDSService(JProtocol protocol, StringProperty response, 
                            JLoggable loggable, String parameters) {
        // The base class keeps the parameter string that createTask later passes to each new task.
        super(protocol, response, loggable, parameters);
    } // constructor

    /**
     * Ejecuta el comando DS del panel de pesaje.
     * @return Instancia de la tarea DS del panel de pesaje.
     */
    @Override
    protected Task<String> createTask() {                            
        // A new task is made on every start because a JavaFX Task can run only once.
        return new JPanelDSTask(protocol, loggable, parameters);
    } // createTask    
    
} // DSService
