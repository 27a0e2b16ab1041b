/*
 * Date formatting and calendar arithmetic on Date values and epoch-millisecond strings, using the
 * default locale and time zone. The formatters are shared static instances. The "since" methods
 * compare calendar fields of now and the given date rather than elapsed milliseconds. Their
 * results therefore count day, week or month boundaries crossed, and dates in the future give
 * negative values.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    private static final SimpleDateFormat formatoHora = new SimpleDateFormat("HH:mm");
    private static final SimpleDateFormat formatoData = new SimpleDateFormat("dd-MM-yyyy");
    private static final SimpleDateFormat formatoDiaMes = new SimpleDateFormat("dd-MMM");
    private static final SimpleDateFormat formatoDiaMesAno = new SimpleDateFormat("dd-MMM-yy");
    /**
     * The trailing space separates the weekday from the day-month text in formatarDiaSemanaMes. In
     * an English locale, the result looks like "MON 05-MAR".
     */
    private static final SimpleDateFormat formatoDiaSemana = new SimpleDateFormat("E ");
    private static final SimpleDateFormat formatoDataCompacta = new SimpleDateFormat("yyyyMMdd");

    public static String formatarDataCompacta(Date data) {
        return formatoDataCompacta.format(data);
    }

    public static String formatarDiaSemanaMes(Date data) {
        String diaSemana = formatoDiaSemana.format(data).toUpperCase();
        String diaMes = formatoDiaMes.format(data).toUpperCase();
        return (diaSemana + diaMes);
    }

    public static String formatarHoraAgendamento(Appointment proximoAgendamento) {
        if (proximoAgendamento != null) {
            return formatarHora(parseDataMillis(proximoAgendamento.dataHoraInicio));
        }
        // A null appointment gives an empty string instead of a time.
        return "";
    }

    public static String formatarHora(Date data) {
        return formatoHora.format(data);
    }

    public static String formatarDataHora(Date data) {
        if (data != null) {
            return formatarDiaSemanaMes(data) + " - " + formatarHora(data);
        }
        return "";
    }

    public static String formatarPrimeiroDiaMes(Date data) {
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(data);
        // Keeps month and year but moves to day 1. Day 17 of a month becomes yyyyMM01 in compact
        // form.
        calendario.set(Calendar.DAY_OF_MONTH, 1);
        return formatarDataCompacta(calendario.getTime());
    }

    public static Date ultimoDiaDoMes(Date data) {
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(data);
        // getActualMaximum gives 28 to 31 for the given month. The time of day is kept.
        calendario.set(Calendar.DAY_OF_MONTH, calendario.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendario.getTime();
    }

    public static Date inicioSemanaPassada(){
        Calendar cal = Calendar.getInstance();
        Date d =  new Date();
        cal.setTime(d);
        cal.add(Calendar.WEEK_OF_YEAR, -1);
        // Calendar.SUNDAY is 1, so this moves back DAY_OF_WEEK - 1 days within the week a week
        // ago. From a Wednesday (4), it moves back 3 days. The time of day is not reset.
        cal.add(Calendar.DAY_OF_MONTH,  Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
        return cal.getTime();
    }

    public static Date fimSemanaPassada(){
        Calendar cal = Calendar.getInstance();
        Date d =  new Date();
        cal.setTime(d);
        cal.add(Calendar.WEEK_OF_YEAR, -1);
        // Calendar.SATURDAY is 7, so this moves forward 7 - DAY_OF_WEEK days. From a Wednesday, it
        // moves forward 3 days.
        cal.add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - cal.get(Calendar.DAY_OF_WEEK));
        return cal.getTime();
    }

    public static Date diaAnteriorSemanaPassada(){
        Calendar cal = Calendar.getInstance();
        Date d =  new Date();
        cal.setTime(d);
        cal.add(Calendar.WEEK_OF_YEAR, -1);
        // One week plus one day back, that is eight days before now, at the current time.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        return cal.getTime();
    }

    public static String formatarDiaSemana(long unixTime, boolean maiusculo) {
        String dia = formatoDiaSemana.format(new Date(unixTime));
        if (maiusculo) {
            dia = dia.toUpperCase();
        }
        return dia;
    }

    /**
     * Zero-pads both parts, so 9 and 5 give "09:05".
     */
    public static String formatarHoraMinuto(int hora, int minuto) {
        String texto = "";
        if (hora < 10) {
            texto += "0";
        }
        texto += hora;
        texto += ":";
        if (minuto < 10) {
            texto += "0";
        }
        texto += minuto;
        return texto;
    }

    public static String formatarDiaMes(long unixTime) {
        return formatoDiaMes.format(new Date(unixTime)).toUpperCase();
    }

    public static String formatarDataCurta(long unixTime) {
        return formatoDiaMesAno.format(new Date(unixTime)).toUpperCase();
    }

    public static String formatarHoraMillis(long unixTime) {
        return formatoHora.format(new Date(unixTime));
    }

    /**
     * Absolute difference in calendar days, ignoring time of day. Within the same year, it is the
     * day-of-year difference. Otherwise the later date goes into dateCopy1, and the lengths of the
     * years from the earlier year up to the later one are summed. The earlier day-of-year is
     * subtracted and the later one added. Example: day 365 of a 365-day year and day 1 of the next
     * year give 365 - 365 + 1 = 1.
     */
    public static int diferencaDias(Calendar d1, Calendar d2) {
        Calendar dateCopy1 = (Calendar) d1.clone();
        Calendar dateCopy2 = (Calendar) d2.clone();
        if (dateCopy1.get(Calendar.YEAR) == dateCopy2.get(Calendar.YEAR)) {
            return Math.abs(dateCopy1.get(Calendar.DAY_OF_YEAR) - dateCopy2.get(Calendar.DAY_OF_YEAR));
        }
        Calendar dateCopy3;
        if (dateCopy2.get(Calendar.YEAR) > dateCopy1.get(Calendar.YEAR)) {
            dateCopy3 = (Calendar) dateCopy1.clone();
            dateCopy1 = (Calendar) dateCopy2.clone();
            dateCopy2 = (Calendar) dateCopy3.clone();
        }
        int totalDiasDepois = dateCopy1.get(Calendar.DAY_OF_YEAR);
        int totalDiasAntes = 0;
        while (dateCopy1.get(Calendar.YEAR) > dateCopy2.get(Calendar.YEAR)) {
            dateCopy1.add(Calendar.YEAR, -1);
            totalDiasAntes += dateCopy1.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        return (totalDiasAntes - dateCopy2.get(Calendar.DAY_OF_YEAR)) + totalDiasDepois;
    }

    /**
     * Always non-negative because diferencaDias is absolute.
     */
    public static int diasDesde(Date date) {
        Calendar calendarioAtual = Calendar.getInstance();
        Calendar calendarioData = Calendar.getInstance();
        calendarioData.setTime(date);
        return diferencaDias(calendarioAtual, calendarioData);
    }

    /**
     * Week-of-year difference using default locale week rules. Late-December dates that fall into
     * week 1 are renumbered 53 so they sort after week 52. Across years, each year step counts 53
     * weeks. Example: current week 2, date in week 50 of the previous year gives (53 - 50) + 2 =
     * 5.
     */
    public static int semanasDesde(Date date) {
        Calendar calendario = Calendar.getInstance();
        int semanaAnoAtual, semanaAnoPassado, anoAtual, anoData, mesAtual, mesData;
        semanaAnoAtual = calendario.get(Calendar.WEEK_OF_YEAR);
        anoAtual = calendario.get(Calendar.YEAR);
        mesAtual = calendario.get(Calendar.MONTH);
        calendario = Calendar.getInstance();
        calendario.setTime(date);
        semanaAnoPassado = calendario.get(Calendar.WEEK_OF_YEAR);
        anoData = calendario.get(Calendar.YEAR);
        mesData = calendario.get(Calendar.MONTH);

        // Tratamento para o final de um ano com o inicio do outro
        if (mesAtual == Calendar.DECEMBER &&
                semanaAnoAtual == 1 && anoAtual == anoData) {
            // check if it is the week 1 or 53
            semanaAnoAtual = 53;
        }
        if (mesData == Calendar.DECEMBER &&
                semanaAnoPassado == 1 && anoAtual == anoData) {
            // check if it is the week 1 or 53
            semanaAnoPassado = 53;
        } else if (semanaAnoAtual == 1 && mesData == Calendar.DECEMBER &&
                semanaAnoPassado == 1 && anoAtual == anoData + 1) {
            // Now in week 1 and the date in late December's week 1 of the previous year means the
            // same week.
            return 0;
        } else if (semanaAnoAtual == 1 && mesData == Calendar.DECEMBER &&
                semanaAnoPassado == 52 && anoAtual == anoData + 1) {
            // Now in week 1 and the date in week 52 of the previous December counts as one week.
            return 1;
        }

        if (anoAtual == anoData) {
            // at the same year so we can just subtract the weeks
            return semanaAnoAtual - semanaAnoPassado;
        } else {
            int semanasAPartirDaAnterior = (anoAtual - anoData) * 53;
            return (semanasAPartirDaAnterior - semanaAnoPassado) + semanaAnoAtual;
        }
    }

    /**
     * Calendar month difference: month difference plus 12 per year. Example: now month index 1 of
     * the next year, date month index 10 gives 1 - 10 + 12 = 3.
     */
    public static int mesesDesde(Date date) {
        Calendar calendario = Calendar.getInstance();
        int mesAtual, anoAtual, mesData, anoData;
        mesAtual = calendario.get(Calendar.MONTH);
        anoAtual = calendario.get(Calendar.YEAR);
        calendario = Calendar.getInstance();
        calendario.setTime(date);
        mesData = calendario.get(Calendar.MONTH);
        anoData = calendario.get(Calendar.YEAR);
        int totalMeses = mesAtual - mesData;
        if (anoAtual == anoData) {
            return totalMeses;
        } else {
            int meses12AnosAntes = (anoAtual - anoData) * 12;
            return totalMeses += meses12AnosAntes;
        }
    }

    public static boolean mesmoAno(Date data) {
        int anoAtual = Calendar.getInstance().get(Calendar.YEAR);
        Calendar calendarioData = Calendar.getInstance();
        calendarioData.setTime(data);
        int anoData = calendarioData.get(Calendar.YEAR);
        return (anoAtual == anoData);
    }

    /**
     * Compares only the month field with the current month; the year is not compared.
     */
    public static boolean mesmoMes(Date data) {
        int mesAtual = Calendar.getInstance().get(Calendar.MONTH);
        Calendar calendarioData = Calendar.getInstance();
        calendarioData.setTime(data);
        int mesData = calendarioData.get(Calendar.MONTH);
        return (mesAtual == mesData);
    }

    public static boolean mesmoDia(Date date, Date d2) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int dia1 = cal.get(Calendar.DAY_OF_MONTH),
                mes1 = cal.get(Calendar.MONTH),
                ano1 = cal.get(Calendar.YEAR);
        cal = Calendar.getInstance();
        cal.setTime(d2);
        int dia2 = cal.get(Calendar.DAY_OF_MONTH),
                mes2 = cal.get(Calendar.MONTH),
                ano2 = cal.get(Calendar.YEAR);
        // Same calendar day in the default time zone, regardless of time.
        return dia1 == dia2 && mes1 == mes2 && ano1 == ano2;
    }

    /**
     * Midnight at the start of the given day in the default time zone.
     */
    public static Date inicioDoDia(Date date) {
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(date);
        calendario.set(Calendar.HOUR_OF_DAY, 0);
        calendario.set(Calendar.MINUTE, 0);
        calendario.set(Calendar.SECOND, 0);
        calendario.set(Calendar.MILLISECOND, 0);
        return calendario.getTime();
    }

    /**
     * Last millisecond of the given day.
     */
    public static Date fimDoDia(Date date) {
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(date);
        calendario.set(Calendar.HOUR_OF_DAY, 23);
        calendario.set(Calendar.MINUTE, 59);
        calendario.set(Calendar.SECOND, 59);
        calendario.set(Calendar.MILLISECOND, 999);
        return calendario.getTime();
    }

    public static String formatarMillis(Date data) {
        return String.valueOf(data.getTime());
    }

    /**
     * Expects epoch milliseconds as a decimal string. Long.valueOf throws NumberFormatException
     * for null or non-numeric text.
     */
    public static Date parseDataMillis(String unixTime) {
        return new Date(Long.valueOf(unixTime));
    }

}
