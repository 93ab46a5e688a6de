/*
 * Shows one closure balance received through navigation arguments: a header with its map image,
 * delivered and not-delivered counts, total, date, motive and base value, followed by a list of
 * its sub-items. onCreateView inflates the binding, then onViewCreated fills the header and the
 * list, so both setup steps rely on binding already being assigned. Tapping a row hands that row's
 * balance to openBalanceDetails, which navigates to the details screen.
 */
package br.com.brirovio.view.ui.fragment.closure.balance.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.brirovio.R
import br.com.brirovio.databinding.FragmentClosureBalanceListBinding
import br.com.brirovio.model.entity.api.ClosureBalance
import br.com.brirovio.util.format
import br.com.brirovio.util.getColor
import br.com.brirovio.util.getCurrency
import br.com.brirovio.view.ui.BrirovioFragment
import br.com.brirovio.view.ui.adapter.ClosureBalanceEntryAdapter
import com.bumptech.glide.Glide

class ClosureBalanceListFragment : BrirovioFragment() {
    private val args: ClosureBalanceListFragmentArgs by navArgs()

    private lateinit var binding: FragmentClosureBalanceListBinding
    /**
     * Created lazily on first use in setupList, with openBalanceDetails passed as the row click
     * callback.
     */
    private val adapter by lazy { ClosureBalanceEntryAdapter(this::openBalanceDetails) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentClosureBalanceListBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupHeader()
        setupList()
    }

    private fun setupHeader() {
        Glide.with(this)
            .load(args.balance.map)
            .into(binding.closureBalanceDetailsMap)

        binding.closureBalanceDetailsDeliveredValue.text =
            args.balance.deliveredCount.toString()
        binding.closureBalanceDetailsNotDeliveredValue.text =
            args.balance.notDeliveredCount.toString()

        binding.closureBalanceDetailsTotalValue.text = args.balance.value.getCurrency()

        // A value of exactly zero counts as credit, so 0 gets the credit title and -5 gets the
        // discount title.
        binding.closureBalanceDetailsTotalTitle.setText(
            if (args.balance.value >= 0)
                R.string.credit
            else
                R.string.discount
        )

        // Uses the same non-negative test as the title, so the color always matches the chosen
        // wording.
        binding.closureBalanceDetailsTotalTitle.setTextColor(
            if (args.balance.value >= 0)
                R.color.color_18832f.getColor()
            else
                R.color.color_e63b4f.getColor()
        )

        // When createdAtDate is null, the safe call yields null and the date view is left with no
        // text.
        binding.closureBalanceDetailsDate.text =
            args.balance.createdAtDate?.format("dd/MM")
        binding.closureBalanceDetailsName.text = args.balance.motive

        binding.closureBalanceDetailsBaseValue.text = args.balance.baseValue.getCurrency()
    }

    private fun setupList() {
        binding.closureBalanceDetailsRecyclerView.adapter = adapter

        // Sub-items flagged isBase are dropped and the rest are ordered by createdAtDate. A null
        // subItems list becomes an empty list, so the adapter never receives null.
        adapter.items = (
            args.balance.subItems?.filterNot { it.isBase }?.sortedBy { it.createdAtDate }
                ?: emptyList()
        )
    }


    private fun openBalanceDetails(balance: ClosureBalance) {
        findNavController().navigate(
            ClosureBalanceListFragmentDirections.gotoClosureBalanceDetails(balance)
        )
    }
}
