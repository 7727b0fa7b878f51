package Device.Panel.Commands;

import Device.JParametersCommandService;
import Device.JProtocol;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

/**
 * Servicio DF de la interfase de panel de pesaje.
 */
public class JPanelDFService extends JParametersCommandService {

    /**
     * Constructor del servicio DF de la interfase de panel de pesaje.
     * @param protocol Interfase del panel de pesaje.
     * @param response Cadena de caracteres a actualizar con las respuestas del dispositivo.
     * @param loggable Interfase de registro de datos.
     * @param parameters Cadena de caracteres con los par√°metros a enviar al dispositivo.
     */
    public JPanelDFService(JProtocol protocol, StringProperty response, 
                            JLoggable loggable, String parameters) {
        // The base class keeps the parameter string, so changing the parameters needs a new
        // service instance.
        super(protocol, response, loggable, parameters);
    } // constructor

    /**
     * Ejecuta el comando DF del panel de pesaje.
     * @return Instancia de la tarea DF del panel de pesaje.
     */
    @Override
    protected Task<String> createTask() {                            
        // Each start builds a new task from the same stored parameters, since a JavaFX Task cannot
        // be restarted.
        return new JPanelDFTask(protocol, loggable, parameters);
    } // createTask    
    
} // JPanelDFService
