/*
 * Packs one deferred action into a ResultSupplier as a numeric selector, a target and an item
 * whose types depend on the selector. call() casts target and item to what its case expects,
 * performs that single action, such as handing an id to a consumer, copying an invite code to the
 * clipboard, storing a story id or forwarding to a view model, and returns Unit. Any selector
 * outside 0 to 6, including the 7 set by the two-argument constructor, instead runs a read loop
 * over target and reports how it ended to item.
 */
package app.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableState
import app.collection.ui.CollectionViewModel
import app.functional.Consumer
import app.functional.ResultSupplier
import app.message.MessageUi
import g4.b_2
import app.groups.BlockedUser
import app.groups.BlockedUsersViewModel
import invites.InvitesViewModel
import m4.n_2
import m4.r_2
import pt.miguel.dailymessages.data.GroupWithCount
import pt.miguel.dailymessages.data.Phrase
import pt.miguel.dailymessages.net.ActivityDto
import pt.miguel.dailymessages.net.InviteDto
import pt.miguel.dailymessages.net.StoryDto
import java.io.IOException

class ActionTask(target:Any,field:Int,item:Any):ResultSupplier {

    /**
     * Values 0 to 6 pick a UI action in call; every other value falls through to the read loop.
     */
    final val fieldname:Int;

    final val target:Any;

    final val item:Any;

    init {
        this.fieldname=field;
        this.target=target;
        this.item=item;
    }

    // Runs the action selected by fieldname.
    @Override
    override fun call(): Any? {

        when (fieldname) {
            0 -> {
                // Case 0 passes the activity's phrase id, while case 4 passes a Phrase's uuid;
                // both need a Consumer<String> as target.
                val shareConstant:Consumer<String> = target as Consumer<String>

                val newshare:ActivityDto = item as ActivityDto
                shareConstant.accept(newshare.phrase.id)
                return Unit
            }
            1 -> {
                var cont:Context=target as Context

                val invite:InviteDto = item as InviteDto

                val manager: ClipboardManager = cont.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The label is fixed, and the clip holds only the invite code as plain text.
                val clip: ClipData = ClipData.newPlainText("Código de convite", invite.code)
                manager.setPrimaryClip(clip)
                return Unit
            }
            2 -> {
                var viewModel:InvitesViewModel=target as InvitesViewModel
                val invite:InviteDto = item as InviteDto
                viewModel.acceptInvite(invite)
                return Unit
            }
            3 -> {
                var viewModel:CollectionViewModel=target as CollectionViewModel

                val group:GroupWithCount = item as GroupWithCount
                viewModel.select(group.uuid)
                return Unit
            }
            4 -> {
                val shareConstant:Consumer<String> = target as Consumer<String>

                val newshare = item as Phrase
                shareConstant.accept(newshare.uuid)
                return Unit
            }
            5 -> {
                val story = target as StoryDto
                val dateFormat =  MessageUi.dateFormat
                var shareState = item as MutableState<String?>
                // Writes the story id into the shared state, so anything reading that state sees
                // the selected story.
                shareState.value = story.id
                return Unit
            }
            6 -> {
                val viewModel:BlockedUsersViewModel=target as BlockedUsersViewModel
                val user:BlockedUser = item as BlockedUser
                viewModel.unblock(user)
                return Unit
            }
        }
        // Reached by every selector not handled above; item and target are cast without a check.
        val connection:n_2=item as n_2
        val reader:r_2=target as r_2
        try {
            // The first call passes true and must return true, otherwise the IOException thrown
            // here is handled below like any other read failure; later calls pass false until one
            // returns false.
            if (!reader.a(true, this)) {
                throw IOException("Required SETTINGS preface not received")
            }
            while (reader.a(false, this)) {
            }
        }catch (exception:IOException){
            // An IOException is reported and swallowed, while any other Throwable is reported with
            // different arguments and rethrown; b_2.c(reader) runs on every path.
            connection.a(2,2,exception)
            b_2.c(reader)
            return Unit
        }catch (exception: Throwable){
            connection.a(3,3,null)
            b_2.c(reader)
            throw exception
        }
        // A normal end of the loop gets its own report before the same b_2.c call.
        connection.a(1,9,null)
        b_2.c(reader)
        return Unit
    }

    /**
     * Reader becomes target and connection becomes item, with selector 7 so call skips every UI
     * case.
     */
    constructor(connection:n_2,reader:r_2):this(reader,7,connection)
}
