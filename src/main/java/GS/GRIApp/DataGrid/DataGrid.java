/*
 * Generates the markup and script for a Kendo UI grid that reads from an OData service named after
 * the table id. The most general toHTML first builds an optional action column of edit and delete
 * buttons plus caller-supplied commands. It places that column among the columns each
 * DataGridColumn renders, then wraps everything in a data source, a grid configuration with
 * Spanish filter labels, and sizing handlers. The table id is the shared key: it prefixes the div
 * id, the data source variable, the service URL and the page functions the script calls, so each
 * id must be unique on a page and those functions must exist there.
 */
package GS.GRIApp.DataGrid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class DataGrid {
    
    /**
     * Prefix for every generated element id, JavaScript variable and function name, and the read
     * URL; it is pasted in unescaped, so it must form valid identifiers when joined to those
     * names.
     */
    String tableID = null;
    int selectedItem = -1;
    /**
     * Column definitions, rendered in list order; toHTML iterates this list directly, so it must
     * not be null when HTML is generated.
     */
    ArrayList<DataGridColumn> columnas = null;
    
    Vector dataList = null;
    String JSonDataList = null;
    
    /**
     * Starts with no selected item (-1) and an empty row vector.
     */
    public DataGrid(String tableId, ArrayList<DataGridColumn> cols)
    {
        this.tableID = tableId;
        this.columnas = cols;
        this.dataList = new Vector();
    }
    
    public DataGrid(String tableId, ArrayList<DataGridColumn> cols,int selecteditem)
    {
        this.tableID = tableId;
        this.columnas = cols;
        this.selectedItem = selecteditem;
        this.dataList = new Vector();
    }
    
    public DataGrid(String tableId, ArrayList<DataGridColumn> cols,int selecteditem, Vector datalist)    
    {
        this.tableID = tableId;
        this.columnas = cols;
        this.selectedItem = selecteditem;
        this.dataList = datalist;
    }
    /**
     * Keeps the rows as a preformatted string instead of a vector; dataList stays null with this
     * constructor.
     */
    public DataGrid(String tableId, ArrayList<DataGridColumn> cols,int selecteditem, String datalist)    
    {
        this.tableID = tableId;
        this.columnas = cols;
        this.selectedItem = selecteditem;
        this.JSonDataList = datalist;
    }
    
    /**
     * Shorthand overloads each fill in defaults and delegate, ending in the eight-argument
     * version.
     */
    public String toHTML()
    {
        return this.toHTML(true,true,false,"",0);
    }
    public String toHTML(boolean descargarInicial)
    {
        return this.toHTML(descargarInicial,true,false,"",0);
    }
    
    /**
     * Defaults passed on: no change handler, action column after all columns (-1), and multiple
     * row selection.
     */
    public String toHTML(boolean descargarInicial, boolean tableSorter, boolean incluyeBttEDyEL, String customACTIONS, int anchoAccion)
    {
        return this.toHTML(descargarInicial,tableSorter,incluyeBttEDyEL,customACTIONS,anchoAccion,"",-1,"multiple");
    }
    
    /**
     * Builds the action column text first so it can be inserted wherever posColumnaAccion says;
     * tableSorter becomes the sortable option, selectable is copied verbatim into the grid, and
     * loadFunction must be non-null because isEmpty is called on it.
     */
    public String toHTML(boolean descargarInicial, boolean tableSorter, boolean incluyeBttEDyEL, String customACTIONS, int anchoAccion, String loadFunction, int posColumnaAccion, String selectable)
    {
        String accionhtml ="";
        // The command column is produced only when edit/delete buttons are requested or custom
        // commands are non-blank; otherwise accionhtml stays empty and inserting it adds nothing.
        if (incluyeBttEDyEL || (customACTIONS != null && !customACTIONS.trim().isEmpty() ))
        {
            accionhtml+="                            { command: [ \n";
            // The edit and delete buttons pass the clicked row's data item to the page functions
            // editar<tableID> and eliminarWin<tableID>, so both must be defined by the page.
            if (incluyeBttEDyEL)
               accionhtml+="                                {\n" +
"                                    name: \"e\",\n" +
"                                    className: \"editarGrid k-button\",\n" +
"                                    click: function(e) {\n" +
"                                        var tr = $(e.target).closest(\"tr\");\n" +
"                                        var data = this.dataItem(tr);\n" +
"                                        editar"+ this.tableID +"(data);\n" +
"\n" +
"                                      }\n" +
"                                },\n" +
"                                {\n" +
"                                    name: \"x\",\n" +
"                                    className: \"elimnarGrid k-button\",\n" +
"                                    click: function(e) {\n" +
"                                        var tr = $(e.target).closest(\"tr\");\n" +
"                                        var data = this.dataItem(tr);\n" +
"                                        eliminarWin"+ this.tableID +"(data);\n" +
"\n" +
"                                      }\n" +
"                                }\n";
            // Custom commands are appended as raw text right after the delete entry, which has no
            // trailing comma, so when both are present the custom text must begin with its own
            // separator.
            if (customACTIONS != null && !customACTIONS.trim().isEmpty() )
            {
                accionhtml+=customACTIONS;
            }
            // A zero or negative anchoAccion falls back to a width of 70; the trailing comma lets
            // further columns follow this one.
            accionhtml+="                                ]\n                                , width:"+((anchoAccion > 0)?anchoAccion:"70")+"\n                            },\n";
            
        }
        
        // Container the script finds by the id tableID + "Grid".
        String retorna = "<div id=\""+this.tableID+"Grid\"></div>";
        // autoBind is false, so the grid shows no rows until something reads the data source.
        // descargarInicial adds that trigger inside the ready callback, once the grid is created
        // and sized.
        retorna+="<script>\n"+
                "                var dataSource"+this.tableID+" = new kendo.data.DataSource({\n" +
"                                                type: \"odata\",\n" +
"                                                transport: {\n" +
"                                                    read: \""+this.tableID+"Service\"\n" +
"                                                },\n"+
((!loadFunction.isEmpty())?"                                                change: function(e) {"+ loadFunction+"                                                },\n":"")
+"                                                error: function(e) {\n" +
"                                                  if (e != null){\n" +
"                                                      alert(e.status+\" | \"+e.errorThrown);\n" +
"                                                  }else{\n" +
"                                                      alert(e);\n" +
"                                                  }\n" +
"                                                }\n" +
"                                               });\n" +
"                                           \n"+
"    \n"+
"                $(document).ready(function() {\n"+
"                                        \n"+
"                    $(\"#"+this.tableID+"Grid\").kendoGrid({\n" +
"                        autoBind: false,\n" +
"                        dataSource: dataSource"+this.tableID+",\n" +
"                        height: 300,\n" +
"                        filterable: true,\n" +
"                        selectable: \""+selectable+"\",\n" +
"                        resizable: true,\n" +
"                        sortable: "+tableSorter+",\n" +
"                        pageable: false,\n" +
"                        columns: [";
                // The action column goes before the column at 1-based position posColumnaAccion; -1 puts it last
                Iterator<DataGridColumn> itCol = columnas.listIterator(); int nroColumna=0;
                while (itCol.hasNext())
                {
                    // The counter is incremented before the test, so positions are 1-based: with
                    // three columns and posColumnaAccion 2 the order is col1, actions, col2, col3.
                    // A value of 0, or one above the column count, emits no action column at all.
                    if (posColumnaAccion == ++nroColumna) retorna+=accionhtml;
                    
                    DataGridColumn c = itCol.next();
                    retorna+=c.toTelerikGrid()+",\n";
                }   
                if (posColumnaAccion == -1) retorna+=accionhtml;
        // Drops the separator after the last column or action entry; with no columns and no
        // actions the text ends with "[" and nothing is cut.
        if (retorna.endsWith(",\n"))
                retorna = retorna.substring(0, retorna.length()-2);

        // Closes the column array and adds Spanish labels for the filter menu and its string,
        // number, date and enum operators. In the ready callback the grid is then stretched to the
        // window height minus its top offset and 50 pixels, with the content area minus 60. The
        // same sizing is redone on every window resize, and the page must define
        // actualizar<tableID>Telerik whenever descargarInicial is true.
        retorna+="                        ],\n" +
"                        filterable: {\n" +
"                                messages: {\n" +
"                                    info: \"Filtrar por :\", \n" +
"                                    filter: \"Filtrar\", \n" +
"                                    clear: \"Limpiar\", \n" +
"\n" +
"                                    isTrue: \"Verdadero\", \n" +
"                                    isFalse: \"Falso\", \n" +
"\n" +
"                                    and: \"Y\",\n" +
"                                    or: \"O\"\n" +
"                                },\n" +
"                                operators: {\n" +
"                                    string: {\n" +
"                                        eq: \"Igual a\",\n" +
"                                        neq: \"No igual\",\n" +
"                                        startswith: \"Empieza por\",\n" +
"                                        contains: \"Contiene\",\n" +
"                                        endswith: \"Termina\"\n" +
"                                    },\n" +
"                                    number: {\n" +
"                                        eq: \"Igual a\",\n" +
"                                        neq: \"No igual\",\n" +
"                                        gte: \"Mayor o igual\",\n" +
"                                        gt: \"Mayor\",\n" +
"                                        lte: \"Menor o igual\",\n" +
"                                        lt: \"Menor\"\n" +
"                                    },\n" +
"                                    date: {\n" +
"                                        eq: \"Igual a\",\n" +
"                                        neq: \"No igual\",\n" +
"                                        gte: \"Mayor o igual\",\n" +
"                                        gt: \"Mayor\",\n" +
"                                        lte: \"Menor o igual\",\n" +
"                                        lt: \"Menor\"\n" +
"                                    },\n" +
"                                    enums: {\n" +
"                                        eq: \"Igual a\",\n" +
"                                        neq: \"No igual\"\n" +
"                                    }\n" +
"                                }\n" +
"                            }\n" +
"                    });\n" +
"                \n"+
"                    $(\"#"+this.tableID+"Grid\").css(\"height\",$(window).height() - $(\"#"+this.tableID+"Grid\").offset().top-50);\n"+
"                    $(\"#"+this.tableID+"Grid .k-grid-content\").css(\"height\",$(window).height() - $(\"#"+this.tableID+"Grid\").offset().top-60);\n"+
"                    \n"+
((descargarInicial)?"                    actualizar"+this.tableID+"Telerik();\n":"")+
"                    \n"+
"                }\n"+
"                    \n"+
"                       \n"+
"            \n"+
"                );\n"+
"                \n"+
"                \n"+
"                ///\n"+
"                \n"+
"                $(window).resize(function() {\n"+
"                        \n"+
"                        \n"+
"                        \n"+
"                        $(\"#"+this.tableID+"Grid\").css(\"height\",$(window).height() - $(\"#"+this.tableID+"Grid\").offset().top-50);\n"+
"                        $(\"#"+this.tableID+"Grid .k-grid-content\").css(\"height\",$(window).height() - $(\"#"+this.tableID+"Grid\").offset().top-60);\n"+
"                    \n"+
"                    \n"+
"                        \n"+"\n"+
"                });\n"+
"                \n"+
"\n"+
"            </script>";
        return retorna;
    }
}
