package fd

import gs.Template

/** Layout 0: each line on its own. */
class DefaultTemplate : Template

/** Layout 1: lines framed by a border. */
class AlternateTemplate : Template
