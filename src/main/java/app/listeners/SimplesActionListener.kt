package app.listeners

import pdv.simples.PdvSimplesCallbacks

/** The size (simples) block's callbacks under the name its holder takes. */
typealias SimplesActionListener = PdvSimplesCallbacks
