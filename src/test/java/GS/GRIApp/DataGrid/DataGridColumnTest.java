/*
 * Checks how one DataGridColumn renders itself in three ways: as a Kendo grid column object, as a
 * JSON record and as an HTML header cell. Most checks compare exact strings, so indentation,
 * newlines and comma placement are part of what is tested.
 */
package GS.GRIApp.DataGrid;

import static org.junit.Assert.*;

import org.junit.Test;

public class DataGridColumnTest {
    
    @Test
    public void columnaTelerik()
    {
        String plana = new DataGridColumn("Nombre", "Nom", DataGridColumn.tipoComun, "", "", "", "").toTelerikGrid();
        assertEquals("                            {\n"
                + "                                field: \"Nom\",\n"
                + "                                title: \"Nombre\"\n"
                + "                            }", plana);
        
        // A width of "150" goes on its own line after the title with a leading comma; a null type
        // and a null last argument still give this output.
        String conAncho = new DataGridColumn("Nombre", "Nom", null, "", "150", "", null).toTelerikGrid();
        assertTrue(conAncho.contains("title: \"Nombre\"\n                                ,width: 150\n"));
        
        // Type "2" adds a template that parses the field as yyyy-MM-dd and shows it as dd/MM/yyyy.
        String fecha = new DataGridColumn("Alta", "FechaAlta", "2", "", "", "", "").toTelerikGrid();
        assertTrue(fecha.contains("field: \"FechaAlta\""));
        assertTrue(fecha.contains(",template: \"#= kendo.toString(kendo.parseDate(FechaAlta, 'yyyy-MM-dd'), 'dd/MM/yyyy') #\""));
        assertFalse(plana.contains("template"));
        
        // A non-blank last argument replaces the whole generated body, so field, title, width and
        // template are all left out. A value of only spaces does not replace it, as the next check
        // shows.
        String propia = new DataGridColumn("X", "X", "2", "", "99", "", "field: \"Y\"\n").toTelerikGrid();
        assertEquals("                            {\nfield: \"Y\"\n                            }", propia);
        
        assertTrue(new DataGridColumn("X", "X", "1", "", "", "", "  ").toTelerikGrid().contains("field: \"X\""));
    }
    
    @Test
    public void columnaJSON()
    {
        // The JSON leaves out the last argument; its uneven spacing around commas is part of the
        // expected text.
        assertEquals("{\"Col\": \"Nombre\" ,\"Data\": \"Nom\", \"Tipo\": \"1\",\"acc\": \"a\",\"Width\": \"80\",\"Priority\": \"2\"}",
                new DataGridColumn("Nombre", "Nom", "1", "a", "80", "2", "field: \"Y\"").toJSON());
    }
    
    @Test
    public void celdaDeCabecera()
    {
        // The width is copied as given, so "80px" stays "80px". An empty width and an empty
        // priority each remove their attribute, which leaves "<th >".
        assertEquals("<th  style=\"width:80px\"  data-priority=\"2\" >Nombre</th> ",
                new DataGridColumn("Nombre", "Nom", "1", "", "80px", "2", "").toHeadColumn());
        assertEquals("<th >Nombre</th> ", new DataGridColumn("Nombre", "Nom", "1", "", "", "", "").toHeadColumn());
    }
}
