package net.allara.maciej.mblogging.utils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;

import net.allara.maciej.mblogging.config.LogsConfig;

public class LogFormat {

    // Interleaves the message parts with the objects; extra objects are appended separated by a space.
    private static String alternateLists(List<Object> firstList, List<Object> secondList){
        StringBuilder sb = new StringBuilder();
        // When there are more objects than parts, each extra object follows a space: parts ["a="]
        // with objects [1, 2] give "a=1 2".
        if(secondList.size() > firstList.size()){
            for(int i = 0; i < secondList.size(); i++){
                if(i < firstList.size()){
                    sb.append(firstList.get(i)).append(secondList.get(i));
                } else {
                    sb.append(" ").append(secondList.get(i));
                }
            }
        } else {
            for(int i = 0; i < firstList.size(); i++){
                if(i < secondList.size()){
                    sb.append(firstList.get(i)).append(secondList.get(i));
                } else {
                    // Parts after the last object are appended with nothing between them.
                    sb.append(firstList.get(i));
                }
            }
        }
        return sb.toString();
    }

    // A single object replaces every splitter occurrence (or is appended if there is none to replace).
    public static String alternateOrReplace(List<Object> firstList, List<Object> secondList, String data, String splitter){
        StringBuilder sb = new StringBuilder();
        if(secondList.size() == 1){
            if(firstList.size() > 1) {
                // quoteReplacement keeps "$" and "\" in the object's text literal. The splitter is
                // matched as a regex here too.
                data = data.replaceAll(splitter, Matcher.quoteReplacement(secondList.get(0) != null ?
                        secondList.get(0).toString() : "null"));
                sb.append(data);
            } else {
                sb.append(data).append(" ").append(secondList.get(0));
            }
        } else {
            sb.append(LogFormat.alternateLists(firstList, secondList));
        }
        return sb.toString();
    }

    public static String colorfulFormat(String ansiColor, String lvlColor, Date timestamp, SimpleDateFormat dateFormat, String caller, String level, String message){
        return ansiColor + "[" + dateFormat.format(timestamp) + "] [" + caller + "] [" + lvlColor + level + ansiColor + "] ---- " + message + LogsConfig.AnsiColor.DEFAULT.getColor();
    }

    public static String colorfulFormat(String ansiColor, String lvlColor, Date timestamp, SimpleDateFormat dateFormat, String caller, String level, String splitter, String message, Object[] objects){
        StringBuilder sb = new StringBuilder();
        // split treats splitter as a regex and drops trailing empty parts, so "x={} y={}" split on
        // "\\{\\}" gives ["x=", " y="], which pairs with two objects to give "x=1 y=2".
        List<Object> splitMessage = Arrays.asList(message.split(splitter));
        // A null array becomes one "null" entry, so it takes the single-object path.
        List<Object> objectsList = objects != null ? Arrays.asList(objects) : Collections.singletonList("null");
        sb.append(ansiColor)
                .append("[").append(dateFormat.format(timestamp)).append("]").append(" ");
        sb.append("[").append(caller).append("]").append(" ");
        // Writing ansiColor again restores the line color after the level's own color.
        sb.append("[").append(lvlColor).append(level).append(ansiColor).append("]").append(" ");
        sb.append("----").append(" ");
        sb.append(alternateOrReplace(splitMessage, objectsList, message, splitter));
        // The reset keeps the color out of later output. Unlike format, no line separator is
        // added.
        sb.append(LogsConfig.AnsiColor.DEFAULT.getColor());
        return sb.toString();
    }

    public static String format(Date timestamp, SimpleDateFormat dateFormat, String caller, String level, String message){
        return "[" + dateFormat.format(timestamp) + "]" + "[" + caller + "]" + "[" + level + "]" + " ---- " + message + System.lineSeparator();
    }

    public static String format(Date timestamp, SimpleDateFormat dateFormat, String caller, String level, String splitter, String message, Object[] objects){
        StringBuilder sb = new StringBuilder();
        List<Object> splitMessage = Arrays.asList(message.split(splitter));
        // The null handling matches colorfulFormat.
        List<Object> objectsList = objects != null ? Arrays.asList(objects) : Collections.singletonList("null");
        sb.append("[").append(dateFormat.format(timestamp)).append("]").append(" ");
        sb.append("[").append(caller).append("]").append(" ");
        sb.append("[").append(level).append("]").append(" ");
        sb.append("----").append(" ");
        sb.append(alternateOrReplace(splitMessage, objectsList, message, splitter));
        sb.append(System.lineSeparator());
        return sb.toString();
    }
}
