/*
 * Shows server messages in a table with checkbox selection, no filter bar, a hidden create action,
 * and a category drop-down on the left of the action bar. Picking a category while rows are
 * checked asks for confirmation, then saves and commits each checked message with that category
 * and copies the saved state back into the table's entity. The drop-down's items are reloaded from
 * the database after a missing selection, after a successful move and after a failed save. Search
 * is overridden so the text matches message ids or the translated descriptions in the current
 * language.
 */
package com.ibm.cc.ui.servermessage;

import com.ibm.cc.i18n.Messages;
import com.ibm.cc.model.ServerMessage;
import com.ibm.cc.model.ServerMessageCategory;
import com.ibm.cc.model.Text;
import com.ibm.cc.ui.misc.table.CCEntityTable;
import com.ibm.saas.core.util.StringUtil;
import com.ibm.saas.core.Context;
import com.ibm.tenx.db.AttributeQuery;
import com.ibm.tenx.db.Entity;
import com.ibm.tenx.db.Expression;
import com.ibm.tenx.db.PersistenceSession;
import com.ibm.tenx.ui.Component;
import com.ibm.tenx.ui.ListBox;
import com.ibm.tenx.ui.UIMessages;
import com.ibm.tenx.ui.action.CreateAction;
import com.ibm.tenx.ui.event.ValueEvent;
import com.ibm.tenx.ui.event.ValueListener;
import com.ibm.tenx.ui.form.FormMode;
import com.ibm.tenx.ui.form.field.SingleSelectField;
import com.ibm.tenx.ui.table.Table;
import com.ibm.tenx.ui.window.Acknowledgement;
import com.ibm.tenx.ui.window.ConfirmationDialog;
import com.ibm.tenx.ui.window.ErrorDialog;
import com.ibm.tenx.ui.window.WarningDialog;
import com.ibm.tenx.ui.window.WindowEvent;
import com.ibm.tenx.ui.window.WindowListener;

import java.util.List;

/**
 * Table of server messages.
 * 
 */
public class ServerMessageTable extends CCEntityTable {

    private static final long serialVersionUID = 1L;
    /**
     * Category drop-down in the action bar; the listener added by addValueChangeListener reacts to
     * its value changes.
     */
    private SingleSelectField<ServerMessageCategory> _smcList;

    /**
     * Constructs the table.
     */
    public ServerMessageTable() {
        super(ServerMessage.DEFINITION, Table.Actions.CREATE);

        setFilterBarVisible(false);

        CreateAction act = getCreateAction();
        // The null check covers the case where no create action is present.
        if (act != null) {
            act.setVisible(false);
        }

        setSelectionStyle(Table.SelectionStyle.CHECKBOX);

        _smcList = new SingleSelectField<ServerMessageCategory>(null, true);
        ((ListBox)_smcList.getEditor()).setAttribute(Component.AriaAttribute.LABEL, "Category ListBox");
        _smcList.setValueChangedDelay(100);

        // The items are loaded before the value listener is attached at the end of this block, so
        // filling the list cannot reach that listener.
        setServerMessageCategories();

        _smcList.setMode(FormMode.EDIT);
        _smcList.setPlaceholder(Messages.CHANGE_CATEGORY);

        addActionLeft(_smcList);
        addValueChangeListener();

        addColumn(ServerMessage.MSG_ID, false);
        addColumn(ServerMessage.LOCAL_DESCRIPTION);
        addColumn(ServerMessage.SERVER_TYPE, false);
        addColumn(ServerMessage.CATEGORY, false);

        setOrderBy(ServerMessage.MSG_ID);
    }

    /**
     * Overrides the default search behavior such that it also matches messages
     * whose translated description contains the search words.
     * 
     * @param searchText
     *            Search text.
     * @return Search expression.
     */
    @Override
    protected Expression createSearchExpression(String searchText) {
        // Each space-separated, non-blank word becomes a case-insensitive contains pattern, and
        // the patterns are joined with AND, so "disk full" matches only texts containing both
        // %disk% and %full%.
        Expression textExpr = null;
        for (String searchTextElement : StringUtil.toList(searchText, ' ')) {
            if (searchTextElement.trim().length() > 0) {
                Expression subExpr =
                        Text.TRANSLATED_TEXT.isLikeIgnoreCase(
                                "%" + searchTextElement.trim() + "%"); //$NON-NLS-$

                textExpr = Expression.and(textExpr, subExpr);
            }
        }

        // Only texts in the current language whose keys match msg.%.description are searched, and
        // at most 100 keys come back, starting from the first result.
        String locale = Context.currentContext().getLocale().getLanguage();
        AttributeQuery<Text> query =
                new AttributeQuery<Text>(Text.DEFINITION, Text.TEXT_KEY)
                        .where(Text.LOCALE.isEqualTo(locale).and(
                                Text.TEXT_KEY.isLike("msg.%.description")).and(
                                textExpr));
        query.setFirstResult(0);
        query.setMaxResults(100);
        query.setEscapePercentSigns(false);

        List<String> descriptionKeys = query.execute();
        // The message id is compared with the raw search text, with no added wildcards; the
        // description keys are ORed in only when some were found, so when no text matches, only
        // the id condition applies.
        Expression where = ServerMessage.MSG_ID.isLike(searchText);
        if (!descriptionKeys.isEmpty()) {
            where = where.or(ServerMessage.DESCRIPTION_KEY.isIn(
                    descriptionKeys));
        }

        return where;
    }

    private void addValueChangeListener() {
        ValueListener vl;
        vl = new ValueListener() {
            private static final long serialVersionUID = 1L;

            public void onValueChanged(final ValueEvent dropDownEvent) {
                final List<Entity> selectedServerMsgs = getSelectedEntities();
                // With no rows checked, the user is warned, the drop-down is reloaded, and nothing
                // is changed.
                if (selectedServerMsgs.size() <= 0) {
                    new WarningDialog(Messages.WARNING,
                            Messages.SELECT_AT_LEAST_ONE_SERVER_MESSAGE).setVisible(true);
                    setServerMessageCategories();

                    return;
                }
                Object field = dropDownEvent.getSource();
                if (field != null && field instanceof SingleSelectField<?>) {

                    final SingleSelectField<ServerMessageCategory> catsDDList =
                            (SingleSelectField<ServerMessageCategory>)field;
                    if (catsDDList.getValue() != null
                            && catsDDList.getValue() instanceof ServerMessageCategory) {

                        final ServerMessageCategory selectedCat =
                                (ServerMessageCategory)catsDDList.getValue();

                        if (selectedCat == null) {
                            new ErrorDialog(UIMessages.ERROR,
                                    Messages.PLEASE_SELECT_A_CATEGORY).setVisible(true);
                            catsDDList.setMode(FormMode.EDIT);
                            setServerMessageCategories();
                        }
                        // The confirmation text gets the number of checked messages and the chosen
                        // category's local name.
                        ConfirmationDialog dialog =
                                new ConfirmationDialog(
                                        Messages.CHANGE_CATEGORY,
                                        Messages.ARE_YOU_SURE_YOU_WANT_TO_MOVE_0_MESSAGES_TO_1_CATEGORY.args(selectedServerMsgs.size(),
                                                selectedCat.getLocalName()));

                        dialog.addListener(new WindowListener() {
                            public void windowClosed(WindowEvent dialogEvent) {
                                // Cancelling returns without reloading the drop-down.
                                if (dialogEvent.isCancelled()) {
                                    return;
                                }
                                Object field = dropDownEvent.getSource();
                                if (field != null
                                        && field instanceof SingleSelectField<?>) {

                                    final SingleSelectField<ServerMessageCategory> catsDDList =
                                            (SingleSelectField<ServerMessageCategory>)field;
                                    try {
                                        if (selectedCat != null) {
                                            for (Entity sm : selectedServerMsgs) {
                                                if (sm instanceof ServerMessage) {
                                                    ServerMessage selectedSM =
                                                            (ServerMessage)sm;
                                                    // The table's own entity gets the category as well,
                                                    // before the save below is attempted.
                                                    selectedSM.setCategory(selectedCat);
                                                    // The change is saved through a freshly loaded copy
                                                    // and then copied back into the table's entity.
                                                    ServerMessage tempSM =
                                                            ServerMessage.findByKey(selectedSM.getId());
                                                    tempSM.setCategory(selectedCat);
                                                    // Each message is saved and committed on its own, so
                                                    // a failure part-way leaves the messages handled
                                                    // before it already committed.
                                                    PersistenceSession.currentSession().saveOrUpdate(tempSM);
                                                    PersistenceSession.currentSession().commit();

                                                    selectedSM.updateFrom(tempSM);
                                                }
                                            }

                                            // Runs after the loop has handled every checked
                                            // message.
                                            PersistenceSession.currentSession().commit();
                                            Acknowledgement.show(UIMessages.CHANGES_SAVED);

                                            // After a successful move the updated values and the
                                            // row selection are cleared and the drop-down is
                                            // reloaded.
                                            clearUpdatedValues();

                                            clearSelection();

                                            setServerMessageCategories();
                                        }
                                    }
                                    catch (Exception ex) {
                                        // Any exception from the loop shows its message, returns
                                        // the drop-down to edit mode and reloads its items;
                                        // messages already committed stay changed.
                                        new ErrorDialog(UIMessages.ERROR,
                                                Messages.ERROR_WHILE_SAVING + ":" //$NON-NLS-$
                                                        + ex.getMessage()).setVisible(true);
                                        catsDDList.setMode(FormMode.EDIT);
                                        setServerMessageCategories();
                                    }
                                }
                            }
                        });
                        dialog.setVisible(true);
                    }
                }

            }
        };
        _smcList.addValueListener(vl);
    }

    /**
     * Updates SingleSelectField listBox with the ServerMessageCategory values
     * from the database
     */
    public void setServerMessageCategories() {
        // Loads every category without ordering and replaces the drop-down's items; this runs at
        // construction and again after each outcome of a category change.
        List<ServerMessageCategory> svrMsgCats =
                ServerMessageCategory.select().execute();
        _smcList.setItems(svrMsgCats);
    }
}
