/*
 * Holds one grid column's settings and renders them three ways: as a Kendo grid column object, as
 * a JSON summary and as an HTML table header cell. Every value is concatenated into the output
 * without escaping.
 */
package GS.GRIApp.DataGrid;

public class DataGridColumn {
        
    public String Col = "";
    public String Data = "";
    public String Tipo ="";
    public String acc ="";
    public String Width ="";
    public String Priority ="";
    public String CustomColumn ="";
    
    public static final String tipoComun = "1";
    
    public DataGridColumn(String col, String data, String tipo, String ACC, String width, String priority, String CustomColumn)
    {
        this.Col = col;
        this.Data = data;
        this.Tipo = tipo;
        this.acc = ACC;
        this.Width = width;
        this.Priority = priority;
        this.CustomColumn = CustomColumn;
    }
    
    /**
     * The JSON carries six fields and omits CustomColumn.
     */
    public  String toJSON()
    {
        return "{\"Col\": \""+this.Col+"\" ,\"Data\": \""+this.Data+"\", \"Tipo\": \""+this.Tipo+"\",\"acc\": \""+this.acc+"\",\"Width\": \""+this.Width+"\",\"Priority\": \""+this.Priority+"\"}";
    }
    /**
     * Precedence: a non-blank CustomColumn replaces everything, then Tipo "2" gives a date column,
     * otherwise a plain field/title column is built; width is added only when non-blank.
     */
    public String toTelerikGrid()
    {
        if (CustomColumn != null && !CustomColumn.trim().isEmpty() )
        {
            return "                            {\n" +
                    CustomColumn +
                    "                            }";
        }
        // Date columns parse the field value in year-month-day form and display it as
        // day/month/year.
        if (Tipo !=null && Tipo.equals("2"))
        {
            return "                            {\n" +
"                                field: \""+this.Data+"\",\n" +
"                                title: \""+this.Col+"\"\n"+
((Width != null && ! Width.trim().isEmpty())?
"                                ,width: "+this.Width+"\n"
:"")+
",template: \"#= kendo.toString(kendo.parseDate("+this.Data+", 'yyyy-MM-dd'), 'dd/MM/yyyy') #\""+
"                            }";
        }
        return "                            {\n" +
"                                field: \""+this.Data+"\",\n" +
"                                title: \""+this.Col+"\"\n"+
((Width != null && ! Width.trim().isEmpty())?
"                                ,width: "+this.Width+"\n"
:"")+
"                            }";
    }
    
    /**
     * Unlike toTelerikGrid, this method does not null-check Width and Priority, so they must be
     * non-null; empty values leave out the style and data-priority attributes.
     */
    public String toHeadColumn()
    {
        return
        "<th "+(( ! Width.isEmpty())?" style=\"width:"+this.Width+"\" ":"")
              +(( ! Priority.isEmpty())?" data-priority=\""+this.Priority+"\" ":"")+">"+this.Col+"</th> ";
    }
}
