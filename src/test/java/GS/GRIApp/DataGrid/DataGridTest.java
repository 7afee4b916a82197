/*
 * Calls the DataGrid.toHTML overloads on grids built from numbered plain columns and checks the
 * emitted div and script. The checks use substring search, the order of indexOf positions and
 * counts of occurrences rather than whole-string equality. The helpers build the grid and look for
 * a comma left just before a closing bracket. Several tests need that pattern to be absent
 * whatever the number and position of the actions column.
 */
package GS.GRIApp.DataGrid;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.regex.Pattern;
import org.junit.Test;

public class DataGridTest {
    
    /**
     * Builds columns "Col1"/"Campo1" up to the count given, all with the common type and no width
     * or priority; a count of zero gives an empty list.
     */
    private static DataGrid grid(int nroColumnas)
    {
        ArrayList<DataGridColumn> cols = new ArrayList<DataGridColumn>();
        for (int i = 1; i <= nroColumnas; i++)
            cols.add(new DataGridColumn("Col" + i, "Campo" + i, DataGridColumn.tipoComun, "", "", "", ""));
        return new DataGrid("Cli", cols);
    }
    
    private static boolean comaAntesDeCorchete(String html)
    {
        // Matches a comma followed only by whitespace and then "]", which is a separator with no
        // element after it in the columns array.
        return Pattern.compile(",\\s*\\]").matcher(html).find();
    }
    
    @Test
    public void fragmentoEnSusCuatroFormas()
    {
        DataGrid g = grid(2);
        // The four calls must give the same fragment, so the shorter overloads act like sortable
        // and selectable "multiple", with no change handler, no action column and one initial load
        // call.
        for (String html : new String[] { g.toHTML(), g.toHTML(true), g.toHTML(true, true, false, "", 0),
                g.toHTML(true, true, false, "", 0, "", -1, "multiple") })
        {
            assertTrue(html.startsWith("<div id=\"CliGrid\"></div><script>"));
            assertTrue(html.endsWith("</script>"));
            assertTrue(html.contains("var dataSourceCli = new kendo.data.DataSource({"));
            assertTrue(html.contains("type: \"odata\""));
            assertTrue(html.contains("read: \"CliService\""));
            assertTrue(html.contains("$(\"#CliGrid\").kendoGrid({"));
            assertTrue(html.contains("dataSource: dataSourceCli,"));
            assertTrue(html.contains("sortable: true,"));
            assertTrue(html.contains("selectable: \"multiple\","));
            assertTrue(html.indexOf("field: \"Campo1\"") < html.indexOf("field: \"Campo2\""));
            assertTrue(html.contains("info: \"Filtrar por :\""));
            // With a limit of -1, split keeps trailing empty pieces, so the number of pieces minus
            // one is the number of occurrences.
            assertEquals(2, html.split("lte: \"Menor o igual\"", -1).length - 1);
            assertFalse(html.contains("Menoro"));
            assertFalse(html.contains("command:"));
            assertFalse(html.contains("change:"));
            assertEquals(1, html.split("actualizarCliTelerik\\(\\);", -1).length - 1);
        }
        
        // Passing null where the custom actions go is allowed; the change text is placed inside a
        // change function.
        String html = g.toHTML(false, false, false, null, 0, "cargar(e);", -1, "row");
        assertTrue(html.contains("change: function(e) {cargar(e);"));
        assertTrue(html.contains("sortable: false,"));
        assertTrue(html.contains("selectable: \"row\","));
    }
    
    @Test
    public void cargaInicialDentroDelReady()
    {
        String html = grid(1).toHTML(true);
        int llamada = html.indexOf("actualizarCliTelerik();");
        assertTrue(llamada > html.indexOf("$(\"#CliGrid .k-grid-content\").css("));
        assertTrue(llamada < html.indexOf("$(window).resize("));
        // The (?s) flag lets .* match across newlines; the check means the load call is the last
        // statement before the ready block closes with "});".
        assertTrue(html.substring(llamada).matches("(?s)actualizarCliTelerik\\(\\);\\s*\\}\\s*\\);.*"));
        
        // Passing false to the one-argument form leaves out the load call entirely.
        assertFalse(grid(1).toHTML(false).contains("actualizarCliTelerik"));
    }
    
    @Test
    public void columnaDeAcciones()
    {
        // With buttons turned on and no position given, edit and delete handlers named after the
        // grid come after the last data column, and a width of 0 falls back to 70.
        String html = grid(2).toHTML(false, true, true, null, 0);
        assertTrue(html.contains("editarCli(data);"));
        assertTrue(html.contains("eliminarWinCli(data);"));
        assertTrue(html.contains("className: \"elimnarGrid k-button\""));
        assertTrue(html.contains(", width:70"));
        assertTrue(html.indexOf("command:") > html.indexOf("field: \"Campo2\""));
        assertFalse(comaAntesDeCorchete(html));
        
        // Custom action text goes after the delete button and before the closing bracket, and a
        // width of 90 replaces the default.
        html = grid(2).toHTML(false, true, true, ",{ name: \"ver\" }\n", 90);
        assertTrue(html.contains("eliminarWinCli(data);\n\n                                      }\n"
                + "                                }\n,{ name: \"ver\" }\n                                ]\n"));
        assertTrue(html.contains(", width:90"));
    }
    
    @Test
    public void accionesPersonalizadasSinBotones()
    {
        // Custom text is enough to create the command column without the default buttons, and a
        // negative width also falls back to 70.
        String html = grid(1).toHTML(false, true, false, "{ name: \"ver\" }\n", -5);
        assertTrue(html.contains("{ command: [ \n{ name: \"ver\" }\n"));
        assertFalse(html.contains("editarCli"));
        assertTrue(html.contains(", width:70"));
        
        assertFalse(grid(1).toHTML(false, true, false, "   ", 0).contains("command:"));
    }
    
    @Test
    public void posicionDeLaColumnaDeAcciones()
    {
        // Position 1 puts the actions before the first column, and position 3 puts them before the
        // third.
        String html = grid(3).toHTML(false, true, true, "", 0, "", 1, "multiple");
        assertTrue(html.indexOf("command:") < html.indexOf("field: \"Campo1\""));
        assertFalse(comaAntesDeCorchete(html));
        
        html = grid(3).toHTML(false, true, true, "", 0, "", 3, "multiple");
        assertTrue(html.indexOf("command:") > html.indexOf("field: \"Campo2\""));
        assertTrue(html.indexOf("command:") < html.indexOf("field: \"Campo3\""));
        
        // A position past the column count, or a position of zero, leaves out the command column.
        assertFalse(grid(3).toHTML(false, true, true, "", 0, "", 4, "multiple").contains("command:"));
        assertFalse(grid(3).toHTML(false, true, true, "", 0, "", 0, "multiple").contains("command:"));
    }
    
    @Test
    public void sinColumnasNiAcciones()
    {
        String html = grid(0).toHTML(false);
        // With no columns, the array holds only whitespace.
        assertTrue(html.contains("columns: [                        ],"));
    }
}
