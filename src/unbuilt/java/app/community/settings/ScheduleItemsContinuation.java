/*
 * Turns the current schedules, groups, phrases, font size and query, read from fields filled
 * before invokeSuspend runs, into a ScheduleListState. Each schedule becomes a ScheduleRow holding
 * the schedule, its formatted day list, a label for what it sends, and a flag that is true when
 * nothing is left to send. Schedules whose source kind is "message" resolve one phrase by uuid;
 * all others match their group uuid set against the groups list, or stand for every phrase when
 * that set is empty.
 */
package app.community.settings;

import app.activity.MappingLambda;
import app.data.FontSize;

import pt.miguel.dailymessages.data.GroupWithCount;
import pt.miguel.dailymessages.data.Phrase;
import pt.miguel.dailymessages.data.Schedule;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ScheduleItemsContinuation extends v3.i_2 implements C3.i_2 {

    public List schedules;
    public List groups;
    public List phrases;
    public FontSize filter;
    public String query;

    public ScheduleItemsContinuation(t3.d_2 continuation) {
        super(6, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u3.a_2 coroutineSingletons = u3.a_2.COROUTINE_SUSPENDED;
        q3.B_2.s(obj);
        List<Schedule> list = this.schedules;
        List<GroupWithCount> list2 = this.groups;
        List<Phrase> list3 = this.phrases;
        FontSize fontSize = this.filter;
        String str = this.query;
        // One row is added per schedule, so the rows keep the order of the schedules list.
        ArrayList arrayList = new ArrayList(q3.n_2.p(list, 10));
        for (Schedule schedule : list) {
            ScheduleRow scheduleRow;
            if (D3.k_2.a(schedule.getSourceKind(), "message")) {
                // Linear search: obj ends as the first phrase whose uuid equals the schedule's
                // phrase uuid, or null when none matches.
                Iterator it = list3.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (D3.k_2.a(((Phrase) obj).getUuid(), schedule.getPhraseUuid())) {
                        break;
                    }
                }
                Phrase phrase = (Phrase) obj;
                String daysLabel = DayListFormatter.format(schedule.getDayList());
                String sourceLabel = "Mensagem apagada";
                if (phrase != null) {
                    String text = phrase.getText();
                    // Long previews are cut to 39 characters, trailing blanks dropped, plus an ellipsis.
                    if (text.length() > 40) {
                        // A 40-character text is kept whole; a 50-character one is cut to its
                        // first 39 characters before the ellipsis is appended.
                        text = C.j_2.h(L3.j_2.E0(L3.j_2.C0(text, 39)).toString(), "…");
                    }
                    String quoted = "Mensagem: «" + text + "»";
                    if (quoted != null) {
                        sourceLabel = quoted;
                    }
                }
                // The flag is true only when the phrase was not found, the same case that keeps
                // the deleted-message label.
                scheduleRow = new ScheduleRow(schedule, daysLabel, sourceLabel, phrase == null);
            } else {
                Set<String> groupUuidSet = schedule.getGroupUuidSet();
                if (groupUuidSet.isEmpty()) {
                    // An empty group set means all phrases, so the row is flagged only when the
                    // whole phrase list is empty.
                    scheduleRow = new ScheduleRow(schedule, DayListFormatter.format(schedule.getDayList()), "Todas as mensagens", list3.isEmpty());
                } else {
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : list2) {
                        if (groupUuidSet.contains(((GroupWithCount) obj2).getUuid())) {
                            arrayList2.add(obj2);
                        }
                    }
                    String groupNames = q3.l_2.C(arrayList2, ", ", null, null,
                            new MappingLambda(13), 30);
                    // A fixed fallback label replaces the joined names whenever L3.j_2.k0 holds
                    // for them.
                    if (L3.j_2.k0(groupNames)) {
                        groupNames = "coleção apagada";
                    }
                    String sourceLabel = "Coleções: " + groupNames;
                    Iterator it2 = arrayList2.iterator();
                    // Sums phrase counts over the matched groups: counts 0 and 3 give 3, so the
                    // row is not flagged, while only empty groups, or no matched groups, give 0
                    // and flag it.
                    int i = 0;
                    while (it2.hasNext()) {
                        i += ((GroupWithCount) it2.next()).getPhraseCount();
                    }
                    scheduleRow = new ScheduleRow(schedule, DayListFormatter.format(schedule.getDayList()), sourceLabel, i == 0);
                }
            }
            arrayList.add(scheduleRow);
        }
        // Groups, phrases, font size and query pass through unchanged beside the new rows.
        return new ScheduleListState(arrayList, list2, list3, fontSize, str);
    }
}
