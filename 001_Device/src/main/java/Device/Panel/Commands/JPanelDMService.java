package Device.Panel.Commands;

import Device.JParametersProgressBarActionCommandService;
import Device.JProtocol;

import Main.JLoggable;
import Main.ProgressBar.JProgressBarAction;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

/**
 * Servicio DM de la interfase de panel de pesaje.
 */
public class JPanelDMService extends JParametersProgressBarActionCommandService {

    /**
     * Constructor del servicio DM de la interfase de panel de pesaje.
     * @param protocol Interfase del panel de pesaje.
     * @param response Cadena de caracteres a actualizar con las respuestas del dispositivo.
     * @param loggable Interfase de registro de datos.
     * @param parameters Cadena de caracteres con los parámetros a enviar al dispositivo.
     * @param progress_bar_action Interfase de barra de progreso.
     */
    public JPanelDMService(JProtocol protocol, 
                            StringProperty response, 
                            JLoggable loggable, 
                            String parameters,
                            JProgressBarAction progress_bar_action) {
        // The progress bar action is handed to the base class along with the other arguments, as
        // in the DD service.
        super(protocol, response, loggable, parameters, progress_bar_action);
    } // constructor

    /**
     * Ejecuta el comando DM del panel de pesaje.
     * @return Instancia de la tarea DM del panel de pesaje.
     */
    @Override
    protected Task<String> createTask() {                            
        // A JavaFX Service calls createTask on each start, so every run gets a new task built from
        // the stored parameters.
        return new JPanelDMTask(protocol, loggable, parameters);
    } // createTask    
    
} // DMService
