import GS.GRIApp.DataGrid.DataGrid;
import GS.GRIApp.DataGrid.DataGridColumn;
import java.util.ArrayList;

/**
 * Prints the grid fragment, the header cells and one column as JSON for a "Cli" table.
 * Run after the build: java -cp target/classes example/GridExample.java
 */
public class GridExample {
    
    public static void main(String[] args)
    {
        ArrayList<DataGridColumn> columnas = new ArrayList<DataGridColumn>();
        columnas.add(new DataGridColumn("Codigo", "Codigo", DataGridColumn.tipoComun, "", "80", "1", ""));
        columnas.add(new DataGridColumn("Nombre", "Nombre", DataGridColumn.tipoComun, "", "", "2", ""));
        columnas.add(new DataGridColumn("Alta", "FechaAlta", "2", "", "120", "", ""));
        
        DataGrid grid = new DataGrid("Cli", columnas);
        System.out.println(grid.toHTML(true, true, true, "", 0));
        
        String cabecera = "";
        for (DataGridColumn c : columnas)
            cabecera += c.toHeadColumn();
        System.out.println("<tr>" + cabecera + "</tr>");
        System.out.println(columnas.get(0).toJSON());
    }
}
